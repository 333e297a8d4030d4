/*
 * Hosts a search screen whose ViewPager holds SearchHairFragment, SearchBannerFragment and
 * SearchShopFragment, in that order. The initial query goes from the "content" intent extra into
 * the edit box, then into one Bundle shared by all three fragments. Tab clicks and the search
 * button post "refresh" on EventBus, which SearchHairFragment and SearchBannerFragment handle by
 * reloading; the search button also gives each fragment a new Bundle with the trimmed text. Tab
 * styling is applied both on clicks and in onPageSelected, so tapping and swiping leave the same
 * indicator and colours.
 */
package com.lannevan.soft.beautycatclient.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.activity.BaseActivity;
import com.lannevan.soft.beautycatclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab_1)
    TextView tab1;
    @BindView(R.id.tab_1_view)
    View tab1View;
    @BindView(R.id.tab_2)
    TextView tab2;
    @BindView(R.id.tab_2_view)
    View tab2View;
    @BindView(R.id.tab_3)
    TextView tab3;
    @BindView(R.id.tab_3_view)
    View tab3View;
    @BindView(R.id.edit)
    EditText edit;
    /**
     * Pager pages by index: SearchHairFragment at 0, SearchBannerFragment at 1, SearchShopFragment
     * at 2; onViewClicked and onPageSelected rely on this order.
     */
    private List<Fragment> mTabFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the bound fields already exist
        // when BaseActivity's onCreate runs.
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setLeftClick();
        // Without the extra the edit box keeps whatever text it has, and that text becomes the
        // initial query.
        if (getIntent().getStringExtra("content") != null) {
            edit.setText(getIntent().getStringExtra("content"));
        }
        // Hardware Enter key events are consumed without starting a search; every other action
        // returns false and gets the default handling.
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft keyboard IME actions deliver no key event
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                } else
                    return false;
            }

        });
        mTabFragments = new ArrayList<>();
        SearchHairFragment hairFragment = new SearchHairFragment();
        SearchBannerFragment bannerFragment = new SearchBannerFragment();
        SearchShopFragment managerFragment = new SearchShopFragment();
        // One Bundle instance is shared by all three fragments until a search gives each its own.
        Bundle bundle = new Bundle();
        bundle.putString("content", edit.getText().toString());
        hairFragment.setArguments(bundle);
        bannerFragment.setArguments(bundle);
        managerFragment.setArguments(bundle);
        mTabFragments.add(hairFragment);
        mTabFragments.add(bannerFragment);
        mTabFragments.add(managerFragment);
        ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        // The adapter serves the prebuilt fragments from mTabFragments instead of creating new
        // ones.
        vp.setAdapter(pagerAdapter);
        vp.setOnPageChangeListener(this);
    }

    /**
     * These click ids differ from R.id.tab_1 to R.id.tab_3 used for the bound tab TextViews; the
     * binding class attaches the listener to the views with these ids.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                // The post reaches every fragment registered at that moment, not only the selected
                // one.
                EventBus.getDefault().post("refresh");
                tab3View.setVisibility(View.GONE);
                tab2View.setVisibility(View.GONE);
                tab1View.setVisibility(View.VISIBLE);
                tab3.setTextColor(Color.parseColor("#999999"));
                tab2.setTextColor(Color.parseColor("#999999"));
                tab1.setTextColor(Color.parseColor("#ffca03"));

                // When the page actually changes, setCurrentItem also triggers onPageSelected,
                // which applies the same styling again.
                vp.setCurrentItem(0);
                break;
            case R.id.tab2:
                EventBus.getDefault().post("refresh");
                tab3View.setVisibility(View.GONE);
                tab2View.setVisibility(View.VISIBLE);
                tab1View.setVisibility(View.GONE);
                tab3.setTextColor(Color.parseColor("#999999"));
                tab2.setTextColor(Color.parseColor("#ffca03"));
                tab1.setTextColor(Color.parseColor("#999999"));
                vp.setCurrentItem(1);

                break;
            case R.id.tab3:
                EventBus.getDefault().post("refresh");
                tab3View.setVisibility(View.VISIBLE);
                tab2View.setVisibility(View.GONE);
                tab1View.setVisibility(View.GONE);
                tab3.setTextColor(Color.parseColor("#ffca03"));
                tab2.setTextColor(Color.parseColor("#999999"));
                tab1.setTextColor(Color.parseColor("#999999"));

                vp.setCurrentItem(2);
                break;
            case R.id.search:
                // Blank or whitespace-only text shows a toast and changes nothing; otherwise the
                // trimmed text replaces each fragment's arguments, which objName reads on the next
                // request.
                if (edit.getText() != null && edit.getText().toString().trim().length() > 0) {
                    EventBus.getDefault().post("refresh");
                    for (int i = 0; i < mTabFragments.size(); i++) {
                        // A fresh Bundle per fragment, so the shared initial Bundle is no longer
                        // read.
                        Bundle bundle = new Bundle();
                        bundle.putString("content", edit.getText().toString().trim());
                        mTabFragments.get(i).setArguments(bundle);
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.tips_search_content));
                }

                break;
        }
    }


    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances every time, so the pager shows exactly the fragments that
            // the search button updates.
            return mTabFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTabFragments.size();
        }
    }

    /**
     * Scroll progress is not used; only the selected page matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs for swipes as well as setCurrentItem; it only restyles the tabs and posts no refresh,
     * so a swipe alone does not reload.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:

                tab3View.setVisibility(View.GONE);
                tab2View.setVisibility(View.GONE);
                tab1View.setVisibility(View.VISIBLE);
                tab3.setTextColor(Color.parseColor("#999999"));
                tab2.setTextColor(Color.parseColor("#999999"));
                tab1.setTextColor(Color.parseColor("#ffca03"));


                break;
            case 1:
                tab3View.setVisibility(View.GONE);
                tab2View.setVisibility(View.VISIBLE);
                tab1View.setVisibility(View.GONE);
                tab3.setTextColor(Color.parseColor("#999999"));
                tab2.setTextColor(Color.parseColor("#ffca03"));
                tab1.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                tab3View.setVisibility(View.VISIBLE);
                tab2View.setVisibility(View.GONE);
                tab1View.setVisibility(View.GONE);
                tab3.setTextColor(Color.parseColor("#ffca03"));
                tab2.setTextColor(Color.parseColor("#999999"));
                tab1.setTextColor(Color.parseColor("#999999"));
                break;
        }
    }

    /**
     * Scroll state changes are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
