/*
 * Switches fragments inside one container as a RadioGroup's checked button changes. The radio
 * button at child index i selects the fragment at list index i, so the two must be in the same
 * order. The constructor adds the first fragment and leaves selectedIndex at 0. Each tab change
 * tells the old fragment it lost the tab, adds or re-selects the new one, shows only the new one
 * and then calls the optional listener.
 */
package app.ui.adapter;

import android.widget.RadioGroup;

import fragment.BaseFragment;
import android.app.Activity;
import android.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentTabController implements RadioGroup.OnCheckedChangeListener{
    private ArrayList<BaseFragment> fragments;
    private Activity fragmentHost;
    private int containerId;
    private OnTabChangedListener listener;
    private RadioGroup radioGroup;
    /**
     * Index of the shown fragment; stays 0 until the first tab change.
     */
    private int selectedIndex;

    public FragmentTabController(Activity fragmentHost, ArrayList<BaseFragment> fragments, int containerId, RadioGroup radioGroup){
        this.fragmentHost=fragmentHost;
        this.fragments=fragments;
        this.containerId=containerId;
        this.radioGroup=radioGroup;
        FragmentTransaction transaction=fragmentHost.getFragmentManager().beginTransaction();
        // Only the first fragment is added up front; the others are added the first time their tab
        // is checked.
        transaction.add(containerId, fragments.get(0));
        transaction.commit();
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int i=0;
        // Finds which child index holds checkedId, and that index also picks the fragment.
        for(;i<radioGroup.getChildCount();i++){
            if(radioGroup.getChildAt(i).getId()==checkedId){
                final BaseFragment fragment = fragments.get(i);
                FragmentTransaction transaction = beginTransaction(i);
                // Called before selectTab changes selectedIndex, so it reaches the fragment that
                // was shown before.
                getSelectedFragment().onTabUnselected();
                // A fragment already added gets onTabSelected; a new one is only added, so it does
                // not get that call on its first show.
                if(fragment.isAdded())
                    fragment.onTabSelected();
                else
                    transaction.add(containerId,fragment);
                selectTab(i);
                transaction.commit();
                // The listener is optional and stays null until setListener is called.
                if(listener!=null)
                    listener.onTabChanged(group,checkedId,i);
            }
        }
    }

    /**
     * Commits one transaction per fragment that shows the chosen one and hides the rest, then
     * records the new index.
     */
    private void selectTab(int newSelection) {
        for (int i = 0; i < fragments.size(); i++) {
            final BaseFragment fragment = fragments.get(i);
            final FragmentTransaction ft = beginTransaction(newSelection);
            if (newSelection== i)
                ft.show(fragment);
            else
                ft.hide(fragment);
            ft.commit();
        }
        this.selectedIndex = newSelection;
    }

    private FragmentTransaction beginTransaction(final int newSelection)
    {
        return fragmentHost.getFragmentManager().beginTransaction();
    }

    public BaseFragment getSelectedFragment(){
        return fragments.get(selectedIndex);
    }

    public void setListener(final OnTabChangedListener listener) {
        this.listener = listener;
    }

    /**
     * A class with an empty callback rather than an interface, so a subclass overrides only what
     * it needs.
     */
    public static class OnTabChangedListener {
        public void onTabChanged(RadioGroup radioGroup,int checkedId,int index){}
    }
}
