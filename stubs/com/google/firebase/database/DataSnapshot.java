// Stand-in for a Firebase DataSnapshot: b is its indexed node, c its reference.
package com.google.firebase.database;

import g6.m_2;

public final class DataSnapshot {
    public final m_2 b;
    public final DatabaseReference c;

    public DataSnapshot(m_2 b, DatabaseReference c) {
        this.b = b;
        this.c = c;
    }
}
