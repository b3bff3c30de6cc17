// Stand-in for the host (the IDE platform): opens an ssh-agent's unix-domain socket for the agent proxy.
package com.intellij.ssh;

import com.jcraft.jsch.agentproxy.USocketFactory;
import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

public final class UnixDomainSocketFactory implements USocketFactory {
  @Override
  public Socket open(String path) throws IOException {
    SocketChannel channel = SocketChannel.open(StandardProtocolFamily.UNIX);
    channel.connect(UnixDomainSocketAddress.of(path));
    return new Socket() {
      @Override
      public int readFull(byte[] buffer, int offset, int length) throws IOException {
        ByteBuffer target = ByteBuffer.wrap(buffer, offset, length);
        while (target.hasRemaining()) {
          if (channel.read(target) < 0) return -1;
        }
        return length;
      }

      @Override
      public void write(byte[] buffer, int offset, int length) throws IOException {
        ByteBuffer source = ByteBuffer.wrap(buffer, offset, length);
        while (source.hasRemaining()) channel.write(source);
      }

      @Override
      public void close() throws IOException {
        channel.close();
      }
    };
  }
}
