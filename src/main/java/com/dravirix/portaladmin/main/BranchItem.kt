/*
 * Branch entry with id and coordinates; toString gives only its name.
 */
package com.dravirix.portaladmin.main

data class BranchItem(val name: String,
                        val id: Int,
                        val location: Location
){
    override fun toString(): String{
        return name
    }
}
