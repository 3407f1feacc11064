/*
 * Orders files by last-modified time, newest first: compare returns 1 when file1 is older, -1 when
 * it is newer and 0 on equal times. Files whose time reads 0, such as missing ones, sort last.
 */
package com.lanlazo.app;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class MySort implements Comparator<File> {
    Collator cmp = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(File file1, File file2) {
        long l1 = file1.lastModified();
        long l2 = file2.lastModified();
        if(l1 < l2)
        {
            return 1;
        }
        else if(l1 == l2)
        {
            return 0;
        }
        else
        {
            return -1;
        }
    }
}
