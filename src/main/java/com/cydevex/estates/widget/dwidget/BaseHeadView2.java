package com.cydevex.estates.widget.dwidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevex.estates.R;
import com.cydevex.estates.util.dutils.OnMultiClickListener;

/**
 * Same title bar behaviour as BaseHeadView, inflated from base_head_view2 and without setLeftImg.
 */
public class BaseHeadView2 extends RelativeLayout {

	private ImageView baseLeftImg;
	private TextView baseTitleText;
	private TextView baseRightText;
	private RelativeLayout layout;
	private View v_line;

	private OnMultiClickListener clickListener;

	private boolean isOnClick = false;

	public BaseHeadView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.base_head_view2, this);

		layout = (RelativeLayout) findViewById(R.id.base_head_layout);
		v_line = findViewById(R.id.v_line);
		baseLeftImg = (ImageView) findViewById(R.id.base_title_left_img);
		baseTitleText = (TextView) findViewById(R.id.base_title_text);
		baseRightText = (TextView) findViewById(R.id.base_title_right_text);
		baseRightText.setVisibility(View.GONE);

		// Unless setLeftOnClickListener was called, the left image finishes the host. This needs
		// an Activity context, or the cast throws.
		baseLeftImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isOnClick) {
					if (clickListener != null)
						clickListener.onMultiClick(view);
				} else
					((Activity) getContext()).finish();
			}
		});
	}

	/**
	 * permet d'ajouter un  l'event of base head view left btn on click
	 * @param clickListener
	 */
	public void setLeftOnClickListener(OnMultiClickListener clickListener){
		// The flag never resets. A later null listener leaves the left image doing nothing on
		// click.
		this.isOnClick = true;
		this.clickListener = clickListener;
	}

	/**
	 * Permet d'ajouter un  l'event of right btn
	 * @param clickListener
	 */
	public void setRightOnClickListener(OnClickListener clickListener){

		baseRightText.setOnClickListener(clickListener);
	}

	/**
	 * permet de custom la couleur du  la custom view of baseheadview.
	 * @param color
	 */
	public void setBaseBackgroundColor(int color){

		// Takes a color resource id, not a color value.
		layout.setBackgroundColor(getResources().getColor(color));
	}

	/**
	 * permet de cacher le btn de  bas
	 */
	public void setBackGone(){

		baseLeftImg.setVisibility(GONE);
	}

	/**
	 * Permet de custom le texte of base head view title
	 * @param title
	 */
	public void setTitleText(int title){
		
		baseTitleText.setText(title);
	}

	/**
	 * Permet de custom le texte of base head view title
	 * @param title
	 */
	public void setTitleText(String title){

		baseTitleText.setText(title);
	}

	/**
	 * Permet de custom le texte of base head view title
	 * @param title
	 */
	public <T> void setTitleText(T title){
		// Only String and Integer are handled; any other type leaves the title unchanged.
		if (title instanceof  String) {
			baseTitleText.setText((String)title);
		}
		if (title instanceof  Integer) {
			// An Integer is treated as a string resource id.
			baseTitleText.setText((Integer) title);
		}
	}

	/**
	 * permet de custom la texte of right btn
	 * @param text
	 */
	public void setRightBtnText(int text){
		baseRightText.setVisibility(VISIBLE);
		baseRightText.setText(text);
	}

	/**
	 * permettre d'éliminer la ligne of base head view
	 */
	public void hideLine(){
		v_line.setVisibility(View.GONE);
	}

	/**
	 * Permet d'obtenir text of right btn
	 * @return
	 */
	public String getRightBtnText(){

		return baseRightText.getText().toString();
	}

	/**
	 * permet de custom l'image of right btn
	 * @param drawable
	 */
	public void setRightBtnImage(Drawable drawable){
		baseRightText.setVisibility(VISIBLE);
		baseRightText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	/**
	 * permet de custom text size
	 * @param size
	 */
	public void setRightBtnTextSize(float size){

		baseRightText.setTextSize(size);
	}

	/**
	 * permet de custom text color
	 * @param color
	 */
	public void setRightBtnTextColor(int color){

		// Takes a color resource id, not a color value.
		baseRightText.setTextColor(getResources().getColor(color));
	}

	/**
	 * permet de custom text of right btn
	 * @param text
	 */
	public void setRightBtnText(String text){
		baseRightText.setVisibility(VISIBLE);
		baseRightText.setText(text);
	}

	/**
	 * Permet d'ajouter un listener of right text
	 * @param multiClickListener
	 */
	public void setRightBtnListener(final OnMultiClickListener multiClickListener){
		
		// Replaces any listener set through setRightOnClickListener. The listener passed in must
		// be non-null when clicked.
		baseRightText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				multiClickListener.onClick(v);
			}
		});
	}
	
	/**
	 * permet de cacher le btn de main drit
	 */
	public void setRightGone(){
		baseRightText.setVisibility(GONE);
	}

	public ImageView getBackView(){
		return baseLeftImg;
	}

	public TextView getTitleView() {
		if (baseTitleText != null)
			return baseTitleText;
		return null;
	}
}
