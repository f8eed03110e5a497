// Stands for Universal Image Loader's Md5FileNameGenerator (shrunk name), the disk cache's file names.
package qo;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c_2 extends Md5FileNameGenerator {
}
