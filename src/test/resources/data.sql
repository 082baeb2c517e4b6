insert into hr_organization values (1, null, 'Head', 'TAX1', 's1'), (2, 1, 'Branch', 'TAX2', 's2'), (3, null, 'Other', 'TAX3', 's1');
insert into sys_user values (10, 'alice', 1), (20, 'bob', 2);
insert into hr_org_approver values (2, 1, 20);
