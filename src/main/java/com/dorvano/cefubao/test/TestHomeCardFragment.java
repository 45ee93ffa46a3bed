/*
 * Shows one text card. Text passed to the constructor is kept in mCardText, saved under "str" with
 * the fragment's state and read back in onCreate when the fragment is recreated. onCreateView puts
 * it on the item_home_card layout's text view.
 */
package com.dorvano.cefubao.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;

public class TestHomeCardFragment extends BaseFragment {
    private String mCardText;

    /**
     * When the framework recreates the fragment it uses this no-argument constructor, which leaves
     * mCardText null until onCreate restores it from the saved bundle.
     */
    public TestHomeCardFragment() {
    }

    /**
     * The card text comes through this constructor and is kept in mCardText for onCreateView; it is
     * saved with the fragment's state.
     */
    public TestHomeCardFragment(String cardText) {
        this.mCardText = cardText;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the constructor's text stays; on recreation the
        // saved text replaces it.
        if (savedInstanceState != null) {
            mCardText = savedInstanceState.getString("str");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "str" key must match the one read in onCreate, or the text is lost when the fragment
        // is recreated.
        outState.putString("str", mCardText);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_home_card, null);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        // The text must already be set by the constructor or onCreate, since onCreateView runs
        // after onCreate.
        textView.setText(mCardText);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
