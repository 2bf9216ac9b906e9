/*
 * Builds the settings tab. It inflates the settings layout, titles the toolbar, fills the account
 * line from the saved key_account preference and routes taps on four entries to their screens. The
 * contact entry is made visible only for the account named demo; otherwise it keeps the visibility
 * the layout gives it. The fragment itself is the click listener for each entry, and onClick picks
 * the target activity by view id.
 */
package com.belrenex.mp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaoyi.ciba.R;

import fragment.BaseFragment;
import util.PreferenceUtil;

public class SettingFragment extends BaseFragment implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView accountNameView,modifyPasswordView,aboutView,printSettingView,connectUsView;

    /**
     * A factory used in place of the constructor; it passes no arguments to the new fragment.
     */
    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        //This is the XML view that forms the fragment
        final View view = inflater.inflate(R.layout.fragment_setting, container, false);
        toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        toolbar.setTitle("我的");
        accountNameView = (TextView)view.findViewById(R.id.accountName);
        modifyPasswordView = (TextView)view.findViewById(R.id.modifyPassword);
        printSettingView = (TextView)view.findViewById(R.id.printSetting);
        connectUsView = (TextView)view.findViewById(R.id.connectus);
        aboutView = (TextView)view.findViewById(R.id.about);
        // An empty string is the default when no account has been saved, so the demo check fails
        // and the account line gets an empty name.
        String accountname = PreferenceUtil.getString(this.getHostActivity(), "key_account",
                "");
        Log.i("TAGGG","demo=="+accountname);
        if ("demo".equals(accountname)) {
            connectUsView.setVisibility(View.VISIBLE);
        }
        modifyPasswordView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        printSettingView.setOnClickListener(this);
        connectUsView.setOnClickListener(this);

        // The account line's layout text serves as a format pattern, and the saved account name is
        // filled into its placeholder.
        accountNameView.setText(String.format(accountNameView.getText().toString(), PreferenceUtil.getString(this.getHostActivity(), "key_account",
                "")));
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modifyPassword:
                startActivity(new Intent(this.getHostActivity(), ModifyPasswordActivity.class));
                break;
            case R.id.printSetting:
                startActivity(new Intent(this.getHostActivity(), PrintSettingActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(this.getHostActivity(), AboutActivity.class));
                break;
            case R.id.connectus:
                startActivity(new Intent(this.getHostActivity(), ConnectBusinessActivity.class));
                break;
            // Ids other than the four wired entries fall through without starting any screen.
            default:
                break;
        }

    }
}
