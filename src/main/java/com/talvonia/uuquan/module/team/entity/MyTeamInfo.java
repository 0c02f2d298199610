package com.talvonia.uuquan.module.team.entity;

import com.talvonia.uuquan.module.manage.entity.MyManageBean;

/**
 * Team data of GET api/Team/getTeam. The server answers with the manager summary, so this is
 * that bean under the team module's name.
 */
public class MyTeamInfo extends MyManageBean {
}
