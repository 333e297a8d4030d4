/*
 * Shows the static invitation rules layout with only the standard back action wired.
 */
package com.lannevan.soft.beautycatclient.activity.person;

import android.os.Bundle;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;

public class InvitationHuodongActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invitation_huodong);
        super.onCreate(savedInstanceState);

        setLeftClick();
    }
}
