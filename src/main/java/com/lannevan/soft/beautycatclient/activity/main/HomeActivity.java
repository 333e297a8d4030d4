/*
 * Keeps each tab fragment alive once it has been added. Switching hides the shown fragment and
 * then shows or adds the target, and mShown tracks which one is visible. A RadioGroup check is
 * mapped to mTabs by the checked button's child index, so the buttons' order must match the array.
 * EventBus strings swap the community tab for one PushNoteFragment, which is made once and reused.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.activity.community.CommunityFragment;
import com.lannevan.soft.beautycatclient.activity.community.PushNoteFragment;
import com.lannevan.soft.beautycatclient.activity.follow.FollowFragment;
import com.lannevan.soft.beautycatclient.activity.person.PersonFragment;
import com.lannevan.soft.beautycatclient.bean.LoginOutBean;
import com.lannevan.soft.beautycatclient.bean.MainPushBean;
import com.lannevan.soft.beautycatclient.utils.Constant;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;
import com.lannevan.soft.beautycatclient.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * V2's start: four tabs (home, follow, community, me). The community tab's edit icon
 * (Constant.MAIN_PUSH_COMMUNITY) opens PushNoteFragment in its place until back, another tab or a
 * published post (Constant.PUSH_OK). Activity results go on to PushNoteFragment as a MainPushBean,
 * permission results to the fragment shown, and the server's forced logout (LoginOutBean) signs
 * the user out.
 */
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private Fragment[] mTabs;
    private PushNoteFragment mPushNote;
    private Fragment mShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that ButterKnife binds before BaseActivity
        // registers this screen on EventBus.
        setContentView(R.layout.activity_home);
        // The tabs are made afresh below, so no saved fragment is restored beside them.
        super.onCreate(null);
        // The order matters: index 2 is the community tab, the one that the push-note paths below
        // return to.
        mTabs = new Fragment[]{new MainFragment(), new FollowFragment(), new CommunityFragment(), new PersonFragment()};
        ((RadioGroup) findViewById(R.id.home_tabs)).setOnCheckedChangeListener(this);
        show(mTabs[0]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The buttons must be direct children of the group, in tab order. Checking the third
        // button, for example, gives index 2, CommunityFragment.
        show(mTabs[group.indexOfChild(group.findViewById(checkedId))]);
    }

    private void show(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mShown != null) {
            transaction.hide(mShown);
        }
        // Each fragment is added only once; after that it is shown again and keeps its state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.home_content, fragment);
        }
        // Allowing state loss lets a switch triggered by an event after onSaveInstanceState go
        // through instead of throwing.
        transaction.commitAllowingStateLoss();
        mShown = fragment;
    }

    @Subscribe
    public void onEventMainThread(String event) {
        if (Constant.MAIN_PUSH_COMMUNITY.equals(event)) {
            if (mPushNote == null) {
                mPushNote = new PushNoteFragment();
            }
            show(mPushNote);
        } else if (Constant.PUSH_OK.equals(event) && mShown == mPushNote) {
            show(mTabs[2]);
        }
    }

    @Subscribe
    public void onEventMainThread(LoginOutBean bean) {
        ToastUtil.showToast(bean.getMsg());
        UserManager.getInstance().logout();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the editor for the community tab instead of closing the screen.
        if (mPushNote != null && mShown == mPushNote) {
            show(mTabs[2]);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is posted, whatever its request code, so any filtering is left to the
        // receiver.
        EventBus.getDefault().post(new MainPushBean(requestCode, resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // mShown is set in onCreate, so it is not null here. Only the visible fragment gets the
        // permission result.
        mShown.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
