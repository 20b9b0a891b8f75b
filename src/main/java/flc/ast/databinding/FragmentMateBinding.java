/*
 * Finds the pairing tab's views in the inflated root once. These are the left and right
 * containers, their selected views and images, ivMateResult and the rvMate list. Containers and
 * selected views are plain View, used for clicks or visibility, while the two ImageViews take
 * pictures.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import luby.xing.catory.R;

public final class FragmentMateBinding {
    public final View rlMateLeftView, rlMateRightView, leftSelectedView, rightSelectedView, ivMateResult;
    public final ImageView ivMateLeft, ivMateRight;
    public final RecyclerView rvMate;

    public FragmentMateBinding(View root) {
        rlMateLeftView = root.findViewById(R.id.rlMateLeftView);
        rlMateRightView = root.findViewById(R.id.rlMateRightView);
        leftSelectedView = root.findViewById(R.id.leftSelectedView);
        rightSelectedView = root.findViewById(R.id.rightSelectedView);
        ivMateResult = root.findViewById(R.id.ivMateResult);
        ivMateLeft = root.findViewById(R.id.ivMateLeft);
        ivMateRight = root.findViewById(R.id.ivMateRight);
        rvMate = root.findViewById(R.id.rvMate);
    }
}
