create table if not exists hr_organization (org_id bigint primary key, org_parent_id bigint, org_name varchar(255), tax_no varchar(64) unique, api_secret varchar(255));
create table if not exists sys_user (user_id bigint primary key, account varchar(64) unique, org_id bigint);
create table if not exists hr_org_approver (org_id bigint, approver_type int, user_id bigint);
create table if not exists sys_statistics_url (url varchar(255) primary key, visit_count bigint);
