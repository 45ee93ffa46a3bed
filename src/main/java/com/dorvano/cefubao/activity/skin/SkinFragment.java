/*
 * An empty fragment that takes all its behavior from BaseFragment.
 */
package com.dorvano.cefubao.activity.skin;

import com.dorvano.cefubao.activity.BaseFragment;

public class SkinFragment extends BaseFragment {
}
