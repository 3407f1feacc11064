/* Replaces MagicIndicator's net.lucode.hackware.magicindicator.MagicIndicator (no registry here serves it): only
 * the view itself, a FrameLayout usable from XML layouts; the tab strip inside it is built by the project's
 * own code. */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
	public MagicIndicator(Context context) {
		super(context);
	}

	public MagicIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
