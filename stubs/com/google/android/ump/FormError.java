// Stand-in for UMP's FormError.
package com.google.android.ump;

public final class FormError {
}
