// Stand-in for a Firebase DatabaseError.
package com.google.firebase.database;

public final class DatabaseError {
}
