/*
 * Hosts four tab fragments in one screen and switches between them from four clickable title rows.
 * initData takes the starting tab from the "index" extra, or from the saved tabId after
 * recreation, registers this activity as the rows' click listener and simulates a click on that
 * row. onClick greys all four icons, shows the chosen fragment through replaceFragment and
 * highlights its icon, which also records tabId for onSaveInstanceState. replaceFragment keeps one
 * fragment per class in the support FragmentManager, tagged by class name, and hides every other
 * fragment it tracks in mList.
 */
package com.mivadex.yunwang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.mivadex.yunwang.R;
import com.mivadex.yunwang.fragment.FragmentFactory;
import com.mivadex.yunwang.fragment.InfoFragment;
import com.mivadex.yunwang.fragment.RankingListFragment;
import com.mivadex.yunwang.fragment.StudyModeFragment;
import com.mivadex.yunwang.fragment.TestModeFragment;
import com.zj.public_lib.ui.BaseActivity;
import com.zj.public_lib.utils.event.NullEvent;

import java.util.ArrayList;

/**
 * @类名称 InfoActivity
 */
public class InfoActivity extends BaseActivity implements View.OnClickListener{
    private FragmentFactory mFragmentFactory;
    /**
     * Tab number, 1 to 4, of the last highlighted tab. setHightPic updates it and
     * onSaveInstanceState stores it, so recreation reopens the same tab.
     */
    private int tabId = 1;
    /**
     * Starting tab from the launch intent, used only when there is no saved state.
     */
    private int index;
    @InjectView(R.id.main_title1_ll)
    LinearLayout main_title1_ll;
    @InjectView(R.id.main_title2_ll)
    LinearLayout main_title2_ll;
    @InjectView(R.id.main_title3_ll)
    LinearLayout main_title3_ll;
    @InjectView(R.id.main_title4_ll)
    LinearLayout main_title4_ll;

    @InjectView(R.id.main_title1_iv)
    ImageView main_title1_iv;
    @InjectView(R.id.main_title2_iv)
    ImageView main_title2_iv;
    @InjectView(R.id.main_title3_iv)
    ImageView main_title3_iv;
    @InjectView(R.id.main_title4_iv)
    ImageView main_title4_iv;


    private static final String SAVE_INSTANCE_STATE_KEY_TAB_ID = "tabId";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(getIntent()!=null){
            // Defaults to 1 when the extra is absent, so a launch without an index opens the first
            // tab.
            index = getIntent().getIntExtra("index",1);
        }
        // Saved state takes precedence over the intent, so rotating keeps the tab the user last
        // picked rather than the launch index.
        if (null != savedInstanceState) {
            tabId = savedInstanceState.getInt(SAVE_INSTANCE_STATE_KEY_TAB_ID);
            // 恢复出来的页面放回mList，切换时才会被隐藏
            for (Class<?> c : new Class<?>[]{InfoFragment.class, RankingListFragment.class, TestModeFragment.class, StudyModeFragment.class}) {
                // The lookup uses class names because replaceFragment adds fragments under those
                // same tags. This lets fragments recreated by the framework be found here and
                // hidden later.
                Fragment f = getSupportFragmentManager().findFragmentByTag(c.getName());
                if (f != null) mList.add(f);
            }
        }
        main_title1_ll.setOnClickListener(this);
        main_title2_ll.setOnClickListener(this);
        main_title3_ll.setOnClickListener(this);
        main_title4_ll.setOnClickListener(this);
        // The listeners must be set before this call, because performClick routes through onClick.
        // For example, a launch with index 3 and no saved state clicks main_title3_ll and shows
        // TestModeFragment.
        tabClick(null != savedInstanceState ? tabId : index);
    }

    /**
     * Values outside 1..4 match no branch, so no tab is shown and no icon is highlighted. A saved
     * bundle lacking the key would give 0 and land here.
     */
    private void tabClick(int tagID) {
        if (tagID == 1) {
            main_title1_ll.performClick();
        } else if (tagID == 2) {
            main_title2_ll.performClick();
        } else if (tagID == 3) {
            main_title3_ll.performClick();
        } else if (tagID == 4) {
            main_title4_ll.performClick();
        }
    }

    /**
     * Each fragment this activity has shown or recovered, held at most once. replaceFragment hides
     * all entries except the current one.
     */
    private ArrayList<Fragment> mList = new ArrayList<>();


    @Override
    public void onClick(View v) {
        // Resetting every icon first leaves only the clicked tab's icon in its pressed state.
        setGrayPic();
        switch (v.getId()) {
            case R.id.main_title1_ll:
                showInfoTab();
                setHightPic(1);
                break;
            case R.id.main_title2_ll:
                showRankingTab();
                setHightPic(2);
                break;
            case R.id.main_title3_ll:
                showTestModeTab();
                setHightPic(3);
                break;
            case R.id.main_title4_ll:
                showStudyModeTab();
                setHightPic(4);
                break;
        }

    }

    public void setGrayPic() {

        main_title1_iv.setImageResource(R.drawable.tab_my_info_normal);
        main_title2_iv.setImageResource(R.drawable.tab_ranking_normal);
        main_title3_iv.setImageResource(R.drawable.tab_health_appraisal_normal);
        main_title4_iv.setImageResource(R.drawable.tab_health_student_normal);
    }

    public void setHightPic(int position) {
        // Recorded before the icon is chosen, so the tab saved in onSaveInstanceState follows the
        // last click.
        tabId = position;
        if (position == 1) {
            main_title1_iv.setImageResource(R.drawable.tab_my_info_pressed);
        } else if (position == 2) {
            main_title2_iv.setImageResource(R.drawable.tab_ranking_pressed);
        } else if (position == 3) {
            main_title3_iv.setImageResource(R.drawable.tab_health_appraisal_pressed);
        } else if (position == 4) {
            main_title4_iv.setImageResource(R.drawable.tab_health_student_pressed);
        }

    }

    void showInfoTab() {
        replaceFragment(InfoFragment.class);
    }

    void showRankingTab() {
        replaceFragment(RankingListFragment.class);
    }
    void showTestModeTab() {
        replaceFragment(TestModeFragment.class);
    }

    void showStudyModeTab() {
        replaceFragment(StudyModeFragment.class);
    }

    @Override
    public void onEventMainThread(NullEvent event) {

    }

    /**
     * 替换页面
     */
    public <T extends Fragment> Fragment replaceFragment(Class<T> clazz) {
        Bundle bundle=new Bundle();
        bundle.putString("hh","");
        return replaceFragment(clazz,bundle);
    }
    /**
     * Created lazily on first use and reused for every later fragment creation.
     */
    public FragmentFactory getFragmentFactory() {
        if (mFragmentFactory == null) {
            mFragmentFactory = new FragmentFactory();
        }
        return mFragmentFactory;
    }
    public <T extends Fragment> Fragment replaceFragment(Class<T> clazz, Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fT = fragmentManager.beginTransaction();
        // Finds an existing instance of this class, including one restored by the framework, so
        // each class is added only once.
        Fragment fragment = fragmentManager.findFragmentByTag(clazz.getName());


        // Only a newly created fragment receives args. When the class is already present, the
        // bundle passed in is ignored and the existing fragment is just shown.
        if (fragment == null) {
            fragment = getFragmentFactory().getFragment(clazz, false);
            fragment.setArguments(args);
            fT.add(R.id.content, fragment, clazz.getName());
        } else {
            fT.show(fragment);
        }

        // Guards against duplicates when a tab is shown again or was already collected in
        // initData.
        if (!mList.contains(fragment)) {
            mList.add(fragment);
        }

        // Hides every other tracked fragment in the same transaction, so only the requested one
        // stays visible in R.id.content.
        for (Fragment frag : mList) {
            if (frag != fragment)
                fT.hide(frag);
        }

        // Allows the commit even after state has been saved, at the cost that this switch may not
        // be kept if the activity is recreated.
        fT.commitAllowingStateLoss();
        return fragment;
    }
    /**
     * 启动
     *
     * @param context    上下文
     * @param index 当前索引
     */
    public static void startActivity(Context context, int index) {
        // Passes the tab number that initData reads back as "index".
        context.startActivity(new Intent(context, InfoActivity.class).putExtra("index", index));
    }


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the current tab under the key that initData and onRestoreInstanceState read back.
		outState.putInt(SAVE_INSTANCE_STATE_KEY_TAB_ID, tabId);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// getInt returns 0 if the key is missing, and tabClick ignores that value.
		tabId = savedInstanceState.getInt(SAVE_INSTANCE_STATE_KEY_TAB_ID);
	}
}
