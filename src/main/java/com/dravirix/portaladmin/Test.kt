/*
 * A minimal activity that only gives BaseActivity the test layout.
 */
package com.dravirix.portaladmin

import com.dravirix.portaladmin.base.BaseActivity

class Test : BaseActivity() {
    override fun getLayoutResource(): Int {
        return R.layout.test
    }
}
