/*
 * Holds three XML resource identifiers with the consecutive values 2131886080 to 2131886082.
 */
package com.xz.easyscanner;

public final class R$xml {
    public static final int backup_rules = 2131886080;
    public static final int data_extraction_rules = 2131886081;
    public static final int file_paths = 2131886082;
}
