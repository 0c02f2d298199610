/*
 * Shows a swipeable gallery of photo URIs from the launching intent, opening at a given index. A
 * page counter above the pager is kept in step with the selected page. Each page inflates its own
 * layout holding a zoomable photo view, a progress bar and a reload label, all driven by the
 * photo's load callbacks. Tapping a photo, the back button or system back all leave through
 * finishAfterTransition. This lets the shared-element transition from the second start method play
 * in reverse.
 */
package com.talvonia.uuquan.module.material.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.widget.CustomPhotoView;
import com.talvonia.uuquan.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class BrowsePhotoActivity extends BaseActivity {
    @BindView(R.id.mPager)
    HackyViewPager mPager;
    @BindView(R.id.mTvShowNum)
    TextView mTvShowNum;
    /**
     * Null when the intent has no "photos" extra; getCount and initUI treat that as no pages.
     */
    private List<String> mPhotos;
    /**
     * Zero-based index of the first page, 0 when the extra is absent.
     */
    private int mPosition;

    @Override
    public int initLayout() {
        return R.layout.activity_browse_photo;
    }

    @Override
    public void getIntentData(Intent getIntent) {
        mPhotos = getIntent.getStringArrayListExtra("photos");
        mPosition = getIntent.getIntExtra("position", 0);
    }

    @Override
    public void initUI() {
        if (!ListUtils.isEmpty(mPhotos)) {
            // The counter is one-based: index 2 of 5 photos shows "3/5". It is written here
            // because the jump to the start page happens before the change listener is added.
            mTvShowNum.setText(getSpanString(mPosition + 1, mPhotos.size()));
        }
    }

    @Override
    public void initData() {
        // 15 dp in pixels; at density 3.0 this is 45 px between pages, and the cast drops any
        // fraction.
        int pageMargin = (int) (getResources().getDisplayMetrics().density * 15);
        mPager.setPageMargin(pageMargin);
        mPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void initListener() {
        // ViewPager ignores this jump while its adapter has no pages, so it relies on the adapter
        // set in initData.
        mPager.setCurrentItem(mPosition);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // The pager index is zero-based, so index 0 shows as page 1.
            @Override
            public void onPageSelected(int i) {
                //显示当前页数
                mTvShowNum.setText(getSpanString(i + 1, mPhotos.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void getData() {

    }

    /**
     * Builds one page view per photo on demand and removes it when the pager discards it. The page
     * view itself is the key object, so isViewFromObject compares by identity.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mPhotos != null ? mPhotos.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflating with a null parent ignores the root's layout params; the container adds
            // the view below.
            View view = LayoutInflater.from(BrowsePhotoActivity.this).inflate(R.layout.layout_load_image, null);
            final ProgressBar loadView = (ProgressBar) view.findViewById(R.id.img_page_loading);
            final TextView reLoad = (TextView) view.findViewById(R.id.tv_reload);
            final CustomPhotoView photoView = (CustomPhotoView) view.findViewById(R.id.iv_photo);
            // FIT_XY stretches the image to the view bounds without keeping its aspect ratio.
            photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            photoView.setZoomable(true);
            // The progress bar shows during loading; on failure it hides and the reload label
            // appears.
            photoView.setLoadProgressListener(new CustomPhotoView.LoadProgressListener() {
                @Override
                public void loadStart() {
                    loadView.setVisibility(View.VISIBLE);
                }

                @Override
                public void loadComplete() {
                    loadView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void loadFail() {
                    loadView.setVisibility(View.INVISIBLE);
                    reLoad.setVisibility(View.VISIBLE);
                }
            });
            photoView.setImageUri(mPhotos.get(position));
            // Tapping the photo closes the gallery the same way as back.
            photoView.setOnClickListener(view1 -> onBackPressed());
            // Hides the label and requests the same URI again, reusing the listener set above.
            reLoad.setOnClickListener(view12 -> {
                reLoad.setVisibility(View.GONE);
                photoView.setImageUri(mPhotos.get(position));
            });
            // The adapter must add the view itself; ViewPager only keeps the returned object.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @OnClick({R.id.mBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mBack) {
            onBackPressed();
        }
    }


    /**
     * Builds "cur/total" with the current-page digits enlarged 1.45 times. For page 3 of 12 the
     * span covers characters 0 to 1, just "3".
     */
    private SpannableString getSpanString(int curPage, int totalPage) {
        SpannableString spannableString = new SpannableString(curPage + "/" + totalPage);
        spannableString.setSpan(new RelativeSizeSpan(1.45f), 0, String.valueOf(curPage).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Plays the reverse shared-element transition when the activity was started with one, and
     * finishes normally otherwise.
     */
    @Override
    public void onBackPressed() {
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    protected void onDestroy() {
        if (mPager != null) {
            mPager.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Plain launch with no shared-element transition.
     */
    public static void start(Context context, ArrayList<String> photoPaths, int position) {
        Intent intent = new Intent(context, BrowsePhotoActivity.class);
        intent.putStringArrayListExtra("photos", photoPaths);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * context is cast to Activity, so it must be one. view becomes the shared element, matched by
     * the transition-name string resource.
     */
    public static void start(Context context, View view, ArrayList<String> photoPaths, int position) {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, context.getString(R.string.product_img_transition));
        Intent intent = new Intent(context, BrowsePhotoActivity.class);
        intent.putStringArrayListExtra("photos", photoPaths);
        intent.putExtra("position", position);
        ActivityCompat.startActivity(context, intent, compat.toBundle());
    }

    /**
     * No presenter is created; all content comes from the intent.
     */
    @Override
    public IBasePresenter createP() {
        return null;
    }
}
