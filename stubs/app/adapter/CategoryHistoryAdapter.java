// Placeholder for the history list section app/adapter/CategoryHistoryAdapter.java, which is not yet in the build
// (the history tab brings it in): only the field ItemClickListener (mode 0) reads. Delete this file when
// CategoryHistoryAdapter.java joins.
package app.adapter;

public final class CategoryHistoryAdapter {
    public Object host;
}
