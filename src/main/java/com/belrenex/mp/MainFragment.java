package com.belrenex.mp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.belrenex.mp.widget.DragGridView;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.adapter.MainModuleAdapter;
import fragment.BaseFragment;

/**
 * 首页：功能模块的网格，长按拖动可调整顺序，点击打开模块页面。
 */
public class MainFragment extends BaseFragment implements AdapterView.OnItemClickListener, DragGridView.OnChangeListener {
    final ArrayList<MainModule> modules = new ArrayList<MainModule>();
    MainModuleAdapter adapter;

    {
        // 模块列表：每个模块一行（图标字、颜色、名称、页面）
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        DragGridView grid = (DragGridView) view.findViewById(R.id.mainModuleGrid);
        adapter = new MainModuleAdapter(getHostActivity(), modules);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        grid.setOnChangeListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(getHostActivity(), modules.get(position).getScreen()));
    }

    @Override
    public void onChange(int from, int to) {
        Collections.swap(modules, from, to);
        adapter.notifyDataSetChanged();
    }

    public static class MainModule {
        private final int stringRes;
        private final int colorRes;
        private final String title;
        private final Class<?> screen;

        public MainModule(int stringRes, int colorRes, String title, Class<?> screen) {
            this.stringRes = stringRes;
            this.colorRes = colorRes;
            this.title = title;
            this.screen = screen;
        }

        public int getStringRes() {
            return stringRes;
        }

        public int getColorRes() {
            return colorRes;
        }

        public String getTitle() {
            return title;
        }

        public Class<?> getScreen() {
            return screen;
        }
    }
}
