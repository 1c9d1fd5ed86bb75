package com.xz.easyscanner.camera

import java.text.DecimalFormat

/**
 * Scales by 100 with two decimals, so 0.1234 formats as "12.34%".
 */
private val percentDecimalFormat by lazy { DecimalFormat("0.00%") }
