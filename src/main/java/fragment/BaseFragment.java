/*
 * Fragment base whose two tab hooks do nothing by default, so subclasses override only what they
 * need; getHostActivity returns getActivity, which is null while the fragment is detached.
 */
package fragment;

import android.app.Activity;
import android.app.Fragment;

/**
 * 标签页的基类：FragmentTabController 切换标签时通知选中与取消选中。
 */
public class BaseFragment extends Fragment {

    public Activity getHostActivity() {
        return getActivity();
    }

    public void onTabSelected() {
    }

    public void onTabUnselected() {
    }
}
