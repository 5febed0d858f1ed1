package com.tallelor.platform.commons.util;

class HTTPConnectionPool$1
{
}
