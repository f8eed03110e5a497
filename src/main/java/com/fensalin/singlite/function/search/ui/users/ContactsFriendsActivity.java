/*
 * Hosts the friends list screen: it inflates the shared base layout, sets a back button titled
 * with the friend string, and adds a ContactsFriendsFragment into the frame layout under a fixed
 * tag.
 */
package com.fensalin.singlite.function.search.ui.users;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;

import analytics.ToolbarHelper;

public class ContactsFriendsActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.friend, clickListener);

        Fragment fragment = new ContactsFriendsFragment();
        // The launching intent's extras are forwarded unchanged as the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.add(R.ViewIds.frame_layout, fragment, "ContactsFriendsFragment");
        fragmentManager.commit();
    }
}
