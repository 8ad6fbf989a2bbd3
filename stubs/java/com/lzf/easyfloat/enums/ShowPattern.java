// Stand-in for EasyFloat 1.x (com.github.princekin-f:EasyFloat), which no registry serves.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
