package com.youyi.yyviewsdklibrary;

/** Replaces the maker's signing key names (not served). */
public enum SignEnum {
    keyi
}
