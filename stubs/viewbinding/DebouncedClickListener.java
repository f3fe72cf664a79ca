// Stands in for ButterKnife's butterknife.internal.DebouncingOnClickListener (renamed; doClick as in the real class).
package viewbinding;

import butterknife.internal.DebouncingOnClickListener;

public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
