/*
 * Adds to AcquisitionNavigator the ability to add or replace a BaseFragment.
 */
package app.main;

import app.base.AcquisitionNavigator;
import app.base.BaseFragment;

public interface FragmentNavigator extends AcquisitionNavigator {
    void addFragment(BaseFragment baseFragment);

    void replaceFragment(BaseFragment baseFragment);
}
