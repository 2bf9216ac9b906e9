/*
 * Builds the main screen from three fragments and hands them, with the container id and the tab
 * RadioGroup, to FragmentTabController.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.xiaoyi.ciba.R;

import java.util.ArrayList;

import app.ui.adapter.FragmentTabController;
import fragment.BaseFragment;

/**
 * 主界面：底部标签切换模块、消息、我的三个页面。
 */
public class MainActivity extends Activity {
    FragmentTabController tabController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
        // The order of the add calls fixes each fragment's index in the list given to the
        // controller; SettingFragment comes from its factory method instead of a constructor.
        fragments.add(new MainFragment());
        fragments.add(new MessageFragment());
        fragments.add(SettingFragment.newInstance());
        tabController = new FragmentTabController(this, fragments, R.id.mainContainer,
                (RadioGroup) findViewById(R.id.mainTabs));
    }
}
