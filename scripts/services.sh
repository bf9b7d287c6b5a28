#!/usr/bin/env bash
# Installs (when missing) and starts the services the program needs on this machine: MariaDB on
# 127.0.0.1:3306 with the database, its user and both parts' schema, and memcached on
# 127.0.0.1:11211. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."
export DEBIAN_FRONTEND=noninteractive

if ! command -v mariadbd >/dev/null || ! command -v memcached >/dev/null; then
  apt-get update -q
  apt-get install -y -q mariadb-server memcached
fi

if ! mariadb-admin ping --silent 2>/dev/null; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  (mysqld_safe --bind-address=127.0.0.1 --port=3306 >/tmp/mariadb.log 2>&1 &)
  for i in $(seq 60); do mariadb-admin ping --silent 2>/dev/null && break; sleep 1; done
fi

if ! pgrep -x memcached >/dev/null; then
  memcached -d -u memcache -l 127.0.0.1 -p 11211 -m 64
fi

mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS edu DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'edu'@'localhost' IDENTIFIED BY 'edu';
CREATE USER IF NOT EXISTS 'edu'@'127.0.0.1' IDENTIFIED BY 'edu';
GRANT ALL ON edu.* TO 'edu'@'localhost';
GRANT ALL ON edu.* TO 'edu'@'127.0.0.1';
SQL
for f in src/main/resources/schema-user.sql src/main/resources/schema-course.sql; do
  [ -f "$f" ] && mariadb edu < "$f"
done
echo "services: mariadb and memcached up"
