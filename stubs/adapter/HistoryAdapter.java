// Stands in for the sectioned-adapter library's SectionedRecyclerViewAdapter (renamed adapter.HistoryAdapter,
// the same class as B7.d_2: the history screens hand it to code that takes a B7.d_2).
package adapter;

import B7.d_2;

public class HistoryAdapter extends d_2 {
}
