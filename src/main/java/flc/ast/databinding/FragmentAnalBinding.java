/*
 * Holds the analysis tab's container and its RecyclerView, each found once in the inflated root. A
 * missing id leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import luby.xing.catory.R;

public final class FragmentAnalBinding {
    public final FrameLayout container;
    public final RecyclerView rvAnal;

    public FragmentAnalBinding(View root) {
        container = root.findViewById(R.id.container);
        rvAnal = root.findViewById(R.id.rvAnal);
    }
}
