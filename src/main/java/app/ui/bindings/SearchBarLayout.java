/*
 * Holds the views of a search bar: root, the text input, a clear button and an inner container.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchBarLayout {


    public final LinearLayout root;

    public final TextInputEditText searchInput;

    public final Button clearButton;

    public final LinearLayout container;


    /**
     * root and container are both LinearLayouts, passed first and fourth, so swapping them still
     * compiles; container is not the last argument.
     */
    public SearchBarLayout(LinearLayout root, TextInputEditText searchInput, Button clearButton, LinearLayout container, TextInputLayout inputLayout) {
        this.root = root;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.container = container;
    }

}
