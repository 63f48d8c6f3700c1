/*
 * Holds the list of banner URLs; the getter returns the list itself, not a copy.
 */
package com.vallelor.dangao.pagerloading;

import java.util.ArrayList;

/** The start-banner reply, e.g. {"startbanner":["http://...","http://..."]}. */
public class ImageItem {
	private ArrayList<String> startbanner;

	public ArrayList<String> getStartbanner() {
		return startbanner;
	}
}
