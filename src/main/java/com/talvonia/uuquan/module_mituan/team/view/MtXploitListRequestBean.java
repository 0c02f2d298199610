package com.talvonia.uuquan.module_mituan.team.view;

/**
 * Star level whose members the team list asks for.
 */
public class MtXploitListRequestBean {
    public String star;
}
