package mvp;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view side of a location screen: the list it shows, if it has one (null otherwise).
 */
public interface LocationView {
    RecyclerView getRecyclerView();
}
