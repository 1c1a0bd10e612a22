/*
 * Abstract activity base. onCreate stores the activity as ctx and then calls the subclass's
 * doInit, so ctx is already set inside doInit. startActivity(Class) builds an explicit Intent from
 * ctx.
 */
package com.alvotix.buin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

	protected Context ctx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.ctx = this;
		this.doInit();
	}

	protected void showTip(String msg) {
	}

	protected abstract void doInit();

	protected void startActivity(Class<? extends Activity> targetActivity) {
		Intent intent = new Intent(this.ctx, targetActivity);
		this.startActivity(intent);
	}
}
