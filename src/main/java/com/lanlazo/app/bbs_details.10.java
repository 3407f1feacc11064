package com.lanlazo.app;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i.app.iActivity;

/**
 * Screen whose views get their events bound in _$_viewAutomaticSettingEvent. Each listener field
 * below only forwards the clicked view to an on...Click method of this activity, so click
 * behaviour belongs in those methods rather than in the fields.
 */
public class bbs_details extends iActivity {

	// ----------以下是MVC布局的V层控件处理方法----------
	private View.OnClickListener tc_wb46ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			// bbs_details.this is needed here because inside the anonymous class a plain "this" is
			// the listener, not the activity.
			bbs_details.this.onTcWb46Click(_view);
		}
	};

	private View.OnClickListener tc_wb45ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onTcWb45Click(_view);
		}
	};

	private View.OnClickListener tc_wb44ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onTcWb44Click(_view);
		}
	};

	private View.OnClickListener tc_wb43ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onTcWb43Click(_view);
		}
	};

	private View.OnClickListener tc_wb42ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onTcWb42Click(_view);
		}
	};

	private View.OnClickListener tc_iv9ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			// Despite its name, this listener forwards to onXdbj11Click and is bound to
			// R.id.xdbj11 below. Renaming it or rebinding it means changing both places together.
			bbs_details.this.onXdbj11Click(_view);
		}
	};

	private View.OnClickListener tx16ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onTx16Click(_view);
		}
	};

	private View.OnClickListener tx9ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onTx9Click(_view);
		}
	};

	private View.OnClickListener wb12ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onWb12Click(_view);
		}
	};

	private View.OnClickListener xxbj32ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onXxbj32Click(_view);
		}
	};

	private View.OnClickListener tx12ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onTx12Click(_view);
		}
	};

	private View.OnClickListener xxbj22ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onXxbj22Click(_view);
		}
	};

	private View.OnClickListener xxbj45ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onXxbj45Click(_view);
		}
	};

	private View.OnClickListener xdbj10ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onXdbj10Click(_view);
		}
	};

	private View.OnClickListener xdbj9ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onXdbj9Click(_view);
		}
	};

	private View.OnClickListener xdbj8ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onXdbj8Click(_view);
		}
	};

	private View.OnClickListener xxbj8ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onXxbj8Click(_view);
		}
	};

	private View.OnClickListener xxbj15ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onXxbj15Click(_view);
		}
	};

	private View.OnClickListener xxbj14ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onXxbj14Click(_view);
		}
	};

	private View.OnClickListener xxbj13ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onXxbj13Click(_view);
		}
	};

	private View.OnClickListener xxbj12ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View _view) {
			bbs_details.this.onXxbj12Click(_view);
		}
	};
	// ----------以上是MVC布局的V层控件处理方法----------

	// 绑定布局控件的单击和文本变化事件, 然后通知布局已加载
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _activity, final View _view) {

		// ImageView的控件单击事件:
		((ImageView)findViewById(_activity, _view, R.id.tx1)).setOnClickListener(tx1ClickListener);
		((ImageView)findViewById(_activity, _view, R.id.tx2)).setOnClickListener(tx2ClickListener);
		// Each cast must match the view class the layout declares for that id, or setup throws
		// ClassCastException. Under the relativelayout heading, xxbj45 is still cast to
		// LinearLayout, so the type comes from the layout, not from the heading.
		RelativeLayout xdbj1 = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj1);
		((ImageView)findViewById(_activity, _view, R.id.tx3)).setOnClickListener(xihuan1ClickListener);
		CardView kp1 = (CardView)findViewById(_activity, _view, R.id.kp1);

		// LinearLayout的控件单击事件:
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj2)).setOnClickListener(xxbj2ClickListener);
		RelativeLayout xdbj3 = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj3);
		LinearLayout xxbj6 = (LinearLayout)findViewById(_activity, _view, R.id.xxbj6);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj35)).setOnClickListener(xxbj35ClickListener);
		LinearLayout xxbj38 = (LinearLayout)findViewById(_activity, _view, R.id.xxbj38);
		RelativeLayout xdbj17 = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj17);
		RecyclerView v7lb11 = (RecyclerView)findViewById(_activity, _view, R.id.v7lb11);
		((ImageView)findViewById(_activity, _view, R.id.tx17)).setOnClickListener(tx17ClickListener);
		LinearLayout xxbj41 = (LinearLayout)findViewById(_activity, _view, R.id.xxbj41);
		RelativeLayout xdbj19 = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj19);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj42)).setOnClickListener(xxbj42ClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj12)).setOnClickListener(xxbj12ClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj13)).setOnClickListener(xxbj13ClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj14)).setOnClickListener(xxbj14ClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj15)).setOnClickListener(xxbj15ClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj8)).setOnClickListener(xxbj8ClickListener);
		ImageView tx6 = (ImageView)findViewById(_activity, _view, R.id.tx6);

		// relativelayout的控件单击事件:
		((RelativeLayout)findViewById(_activity, _view, R.id.xdbj8)).setOnClickListener(xdbj8ClickListener);
		((RelativeLayout)findViewById(_activity, _view, R.id.xdbj9)).setOnClickListener(xdbj9ClickListener);
		((RelativeLayout)findViewById(_activity, _view, R.id.xdbj10)).setOnClickListener(xdbj10ClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj45)).setOnClickListener(xxbj45ClickListener);
		ImageView tx10 = (ImageView)findViewById(_activity, _view, R.id.tx10);
		CardView kp10 = (CardView)findViewById(_activity, _view, R.id.kp10);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj22)).setOnClickListener(xxbj22ClickListener);
		RelativeLayout xdbj12 = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj12);
		((ImageView)findViewById(_activity, _view, R.id.tx12)).setOnClickListener(tx12ClickListener);
		((LinearLayout)findViewById(_activity, _view, R.id.xxbj32)).setOnClickListener(xxbj32ClickListener);

		// EditText的控件文本变化事件:
		((EditText)findViewById(_activity, _view, R.id.bjk1)).addTextChangedListener(bjkTextWatcher);

		// TextView的控件单击事件:
		((TextView)findViewById(_activity, _view, R.id.wb12)).setOnClickListener(wb12ClickListener);

		// ImageView的控件单击事件:
		((ImageView)findViewById(_activity, _view, R.id.tx9)).setOnClickListener(tx9ClickListener);
		((ImageView)findViewById(_activity, _view, R.id.tx16)).setOnClickListener(tx16ClickListener);
		LinearLayout xxbj17 = (LinearLayout)findViewById(_activity, _view, R.id.xxbj17);
		((RelativeLayout)findViewById(_activity, _view, R.id.xdbj11)).setOnClickListener(tc_iv9ClickListener);
		TextView tc_wb34 = (TextView)findViewById(_activity, _view, R.id.tc_wb34);

		// TextView的控件单击事件:
		((TextView)findViewById(_activity, _view, R.id.tc_wb42)).setOnClickListener(tc_wb42ClickListener);
		((TextView)findViewById(_activity, _view, R.id.tc_wb43)).setOnClickListener(tc_wb43ClickListener);
		((TextView)findViewById(_activity, _view, R.id.tc_wb44)).setOnClickListener(tc_wb44ClickListener);
		((TextView)findViewById(_activity, _view, R.id.tc_wb45)).setOnClickListener(tc_wb45ClickListener);
		((TextView)findViewById(_activity, _view, R.id.tc_wb46)).setOnClickListener(tc_wb46ClickListener);

		// This runs last so every click listener and the text watcher are attached before the
		// layout is reported as loaded. Moving it earlier would announce the layout while some of
		// its events are still unbound.
		__layoutIsLoaded(_activity, _view);
	}

}
