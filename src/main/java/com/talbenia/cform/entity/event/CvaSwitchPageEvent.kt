/*
 * Carries one page index, which stays mutable after construction.
 */
package com.talbenia.cform.entity.event

class CvaSwitchPageEvent(var pageIndex: Int)
