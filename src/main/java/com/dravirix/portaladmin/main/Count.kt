/*
 * Plain holder of seven integer trip and branch counters, with no behaviour.
 */
package com.dravirix.portaladmin.main

data class Count(
    val wfatrip: Int,
    val closedbranch: Int,
    val ended: Int,
    val ontrip: Int,
    val totalwfatrip: Int,
    val totaltrip: Int,
    val kmapproval: Int
)
