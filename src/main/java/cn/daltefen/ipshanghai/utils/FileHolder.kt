/*
 * Holds a File that insertImageUri fills in for the caller to use later.
 */
package cn.daltefen.ipshanghai.utils

import java.io.File

class FileHolder(var file: File?=null)
