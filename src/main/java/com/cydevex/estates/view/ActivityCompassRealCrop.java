/*
 * Shows an image from a caller-supplied Uri in a crop view and writes the cropped result as a JPEG
 * to a caller-supplied output Uri. The user can scale the image under a rectangular frame but
 * cannot rotate it. onCreate binds the views and runs the base setup; then initViews takes the
 * inner crop and overlay views from mUCropView, and initCropView configures them and reads the
 * intent. Load success or failure arrives through mImageListener. The floating save button and the
 * title-bar right text both run cropAndSaveImage, which returns either the output Uri with
 * RESULT_OK or an exception with result code 96.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevex.estates.R;
import com.cydevex.estates.view.base.activity.OtherBaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kevin.crop.util.BitmapLoadUtils;
import com.kevin.crop.view.GestureCropImageView;
import com.kevin.crop.view.OverlayView;
import com.kevin.crop.view.TransformImageView;
import com.kevin.crop.view.UCropView;

import java.io.OutputStream;

/**
 * 微信风格的图片裁切
 */
public class ActivityCompassRealCrop extends OtherBaseActivity {

    /**
     * Used only as the log tag for the max-size warning in setImageData.
     */
    private static final String TAG = "CompassRealCropActivity";
    /**
     * Container that owns both the crop image view and its overlay; it must be bound before
     * initViews reads them out of it.
     */
    @BindView(R.id.weixin_act_ucrop)
    UCropView mUCropView;


    @BindView(R.id.crop_act_save_fab)
    FloatingActionButton mSaveFab;

    /**
     * Null until initViews fetches it from mUCropView, so anything in onCreate that touches it has
     * to run after initViews.
     */
    GestureCropImageView mGestureCropImageView;
    OverlayView mOverlayView;

    /**
     * Read from the intent in setImageData; cropAndSaveImage opens it for writing and echoes it
     * back in the result intent.
     */
    private Uri mOutputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate runs, so the bound
        // views and mContext already exist while the base class's onCreate executes.
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        mContext = this;

        super.onCreate(savedInstanceState);

        initViews();

        // Must come after initViews, because mGestureCropImageView is assigned there and would
        // otherwise still be null.
        mGestureCropImageView.setTransformImageListener(mImageListener);

        // Both this button and the title-bar right text run the same crop-and-save path.
        mSaveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSaveImage();
            }
        });
    }


    /**
     * Sets up the title bar and the crop views.
     */
    private void initViews() {
        // The title widgets are fields inherited from OtherBaseActivity: the left back image is
        // shown, the right image and left text are hidden, and the right text becomes the save
        // label.
        text_title_middle.setText(getString(R.string.picture_crop_title));
        img_back_left.setImageResource(R.mipmap.img_title_back);
        img_back_left.setVisibility(View.VISIBLE);

        img_title_right.setVisibility(View.INVISIBLE);
        text_title_right.setVisibility(View.VISIBLE);
        text_title_left.setVisibility(View.INVISIBLE);
        text_title_right.setText(getString(R.string.picture_crop_save));

        // Both views have to be in place before initCropView configures them and loads the image.
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();
        initCropView();

    }


    /**
     * Reached through the binding class's debouncing listener; the single case mirrors the save
     * button.
     */
    @OnClick({R.id.text_title_right})
    void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.text_title_right:
                cropAndSaveImage();
                break;
        }
    }


    private void initCropView() {
        // Pinch scaling only: with rotation disabled, the onRotate callback below has nothing to
        // react to.
        mGestureCropImageView.setScaleEnabled(true);
        mGestureCropImageView.setRotateEnabled(false);

        // Alpha 0xAA gives a partly transparent black outside a rectangular (not oval) window,
        // with the frame drawn and the grid lines hidden.
        mOverlayView.setDimmedColor(Color.parseColor("#AA000000"));
        mOverlayView.setOvalDimmedLayer(false);

        mOverlayView.setShowCropFrame(true);
        mOverlayView.setShowCropGrid(false);

        // Runs last, so the image is loaded into a crop view that is already configured.
        setImageData(getIntent());
    }

    /**
     * Reads the input and output Uri, the aspect ratio and the max result size
     * from the incoming intent and applies them to the crop view.
     *
     * @param intent - incoming Intent
     */
    private void setImageData(Intent intent) {
        Uri inputUri = intent.getParcelableExtra("com.kevin.crop.InputUri");
        mOutputUri = intent.getParcelableExtra("com.kevin.crop.OutputUri");

        // If either Uri is missing, or setting the input fails, an error result is set and
        // finish() is called; finish() only schedules closing, so the aspect-ratio and size extras
        // below are still applied.
        if (inputUri != null && mOutputUri != null) {
            try {
                mGestureCropImageView.setImageUri(inputUri);
            } catch (Exception e) {
                setResultException(e);
                finish();
            }
        } else {
            setResultException(new NullPointerException("Both input and output Uri must be specified"));
            finish();
        }

        // Example: X=16 and Y=9 give a target ratio of 16/9 ≈ 1.78; if either value is 0 or
        // negative, 0 is passed instead.
        if (intent.getBooleanExtra("com.kevin.crop.AspectRatioSet", false)) {
            float aspectRatioX = intent.getFloatExtra("com.kevin.crop.AspectRatioX", 0);
            float aspectRatioY = intent.getFloatExtra("com.kevin.crop.AspectRatioY", 0);

            if (aspectRatioX > 0 && aspectRatioY > 0) {
                mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
            } else {
                mGestureCropImageView.setTargetAspectRatio(0);
            }

        }

        // Both sizes must be positive to be applied; otherwise only a warning is logged and the
        // crop view keeps its current limits.
        if (intent.getBooleanExtra("com.kevin.crop.MaxSizeSet", false)) {
            int maxSizeX = intent.getIntExtra("com.kevin.crop.MaxSizeX", 0);
            int maxSizeY = intent.getIntExtra("com.kevin.crop.MaxSizeY", 0);

            if (maxSizeX > 0 && maxSizeY > 0) {
                mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
                mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
            } else {
                Log.w(TAG, "EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y must be greater than 0");
            }

        }

    }


    /**
     * Saves cropped bitmap to file.
     */
    private void cropAndSaveImage() {
        // Declared outside the try so the finally block can close it; it is still null there when
        // cropping fails before the stream opens.
        OutputStream outputStream = null;
        try {
            final Bitmap bitmap = mGestureCropImageView.cropImage();
            // This path sets an error result but does not call finish, so the screen stays open.
            if (bitmap == null) {
                setResultException(new NullPointerException("CropImageView.cropImage() returned null."));
                return;
            }
            outputStream = this.getContentResolver().openOutputStream(mOutputUri);
            // Quality 85 on the 0–100 JPEG scale; the bitmap is recycled only after compressing,
            // because recycling frees its pixels.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
            bitmap.recycle();
            // Reports the aspect ratio the crop view actually used, which may differ from the one
            // that was requested.
            setResultUri(mOutputUri, mGestureCropImageView.getTargetAspectRatio());
            finish();
        } catch (Exception e) {
            // Catches every failure, including failing to open the output Uri, returns it as an
            // error, and closes the screen.
            setResultException(e);
            finish();
        } finally {
            BitmapLoadUtils.close(outputStream);
        }
    }

    /**
     * Sends the URI of the saved image to the calling {@link android.app.Activity} with RESULT_OK.
     *
     * @param uri - saved image Uri
     */
    private void setResultUri(Uri uri, float resultAspectRatio) {
        // Uses the same output-Uri key as the incoming intent, so the caller reads the result with
        // the key it sent.
        setResult(RESULT_OK,
                new Intent()
                        .putExtra("com.kevin.crop.OutputUri", uri)
                        .putExtra("com.kevin.crop.CropAspectRatio", resultAspectRatio));
    }

    /**
     * Sends error intent to the calling {@link android.app.Activity}.
     *
     * @param throwable - exception with a message
     */
    private void setResultException(Throwable throwable) {
        // The Throwable goes in as a Serializable extra under the error key, with custom result
        // code 96 instead of RESULT_OK.
        setResult(96, new Intent().putExtra("com.kevin.crop.Error", throwable));
    }


    private void initToolBar() {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Fades the crop view in once the image has loaded, and turns a load failure into an error
     * result; rotate and scale events are ignored.
     */
    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.crop_fade_in);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Made visible at animation start so the fade itself can be seen, and the
                    // image is then adjusted to the crop bounds before the user interacts.
                    mUCropView.setVisibility(View.VISIBLE);
                    mGestureCropImageView.setImageToWrapCropBounds();
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mUCropView.startAnimation(fadeIn);
        }

        @Override
        public void onLoadFailure(Exception e) {
            // Same error path as a bad intent: error result, then close.
            setResultException(e);
            finish();
        }

        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {

        }

    };


}
