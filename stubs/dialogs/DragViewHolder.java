// Stands in for advrecyclerview's draggable.DraggableItemViewHolder (renamed dialogs.DragViewHolder): marks a row
// holder whose handle can start a drag; none of its methods are used.
package dialogs;

public interface DragViewHolder {
}
