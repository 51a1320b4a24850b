/*
 * Replays a byte array as a ServletInputStream, so a request body already held in memory can be
 * served to readers again. Reads never block, so the stream always reports ready and ignores read
 * listeners.
 */
package ru.brinotia.dion.rooms.common.service.logging;

import jakarta.servlet.ReadListener;
import jakarta.servlet.ServletInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;

class CachedBodyServletInputStream extends ServletInputStream {

    private final InputStream cachedBodyInputStream;

    public CachedBodyServletInputStream(final byte[] cachedBody) {
        this.cachedBodyInputStream = new ByteArrayInputStream(cachedBody);
    }

    @Override
    public int read() throws IOException {
        return cachedBodyInputStream.read();
    }

    @Override
    @SneakyThrows
    public boolean isFinished() {
        // For a ByteArrayInputStream, available is the count of unread bytes. This turns true
        // after the last byte is read, or at once for an empty body.
        return cachedBodyInputStream.available() == 0;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void setReadListener(final ReadListener readListener) {
    }
}
