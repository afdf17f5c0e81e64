/*
 * Empty model for the main cleaner screen; it only extends BaseModel.
 */
package com.weldenex.myfilemanage.main

import com.weldenex.myfilemanage.model.BaseModel

class CleanerMainModel : BaseModel() {

}
