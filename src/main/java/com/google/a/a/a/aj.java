/*
 * When run, fills a missing "&cid" from b.f, then returns early when either check passes;
 * otherwise it merges the params built from b.e once, clears b.e, calls b.d, and hands the
 * processed map to b.h.
 */
package com.google.a.a.a;

import android.text.TextUtils;

import java.util.Map;

class aj implements Runnable {
  final ai b;
  final Map a;
  
  aj(ai tracker, Map params) {
    this.b = tracker;
    this.a = params;
  }

  @Override
  public void run() {

    if (TextUtils.isEmpty((CharSequence) a.get("&cid")))
      a.put("&cid", b.f);

    if (ao.a(b.i_2).c() || 
    		b.c(a))
      return;

    if (!TextUtils.isEmpty(b.e)) {

      am.a().a(true);
      a.putAll(new au().a(b.e).a());
      am.a().a(false);
      b.e = null;

    } 

    b.d(a);

    Map tempParams = aq.a(a);

    b.h.a(tempParams, Long.valueOf((String)a.get("&ht")), 
        ai.access$3000(b, a), b.d);

  }
}
