// Stand-in for Tencent IM's internal GroupListener.
package com.tencent.imsdk.group;

public class GroupListener {
}
