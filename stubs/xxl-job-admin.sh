#!/usr/bin/env bash
# Stand-in for the XXL-JOB admin server (the scheduler): one BEAN trigger of handler $1 to the executor's /run.
curl -s 127.0.0.1:${XXL_JOB_PORT:-9999}/run -H "XXL-JOB-ACCESS-TOKEN: ${XXL_JOB_TOKEN:-change-me}" \
  -d "{\"executorHandler\":\"$1\",\"glueType\":\"BEAN\"}"
echo
