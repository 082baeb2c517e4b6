create table if not exists hr_organization (org_id bigint primary key, org_parent_id bigint, org_name varchar, tax_no varchar(64), api_secret varchar);
create table if not exists sys_user (user_id bigint primary key, account varchar(64), org_id bigint);
create table if not exists hr_org_approver (org_id bigint, approver_type int, user_id bigint);
create table if not exists sys_statistics_url (url varchar primary key, visit_count bigint);
